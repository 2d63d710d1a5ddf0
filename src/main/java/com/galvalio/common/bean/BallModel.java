package com.galvalio.common.bean;

/**
 * One energy ball of EnergyTree: the task name, the shown value and the id sent back on a tap.
 */
public class BallModel {
    private String name;
    private String value;
    private int id;

    public BallModel(String name, String value, int id) {
        this.name = name;
        this.value = value;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getId() {
        return id;
    }
}
