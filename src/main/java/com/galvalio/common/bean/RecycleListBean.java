/*
 * A serializable, mutable record of one item choice: a price, a list of strings, an open flag and
 * four names, each paired with an int id. Accessors only read or write their own field; no id is
 * checked against its matching name.
 */
package com.galvalio.common.bean;

import java.io.Serializable;
import java.util.List;

public class RecycleListBean implements Serializable {

    /**
     * A double, so amounts may carry binary rounding error: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    /**
     * Null until set; the setter keeps the given list reference rather than a copy, so later
     * changes to that list show here.
     */
    private List<String> result;
    /**
     * Starts false and changes only through setOpen.
     */
    private boolean open;
    private String type;
    private String color;
    /**
     * Each of the four ids reads 0 when unset.
     */
    private int colorId;
    private int typeId;
    private int styleId;
    private int modelId;
    private String style;
    private String model;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
