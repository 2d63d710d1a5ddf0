package com.galvalio.common.base;

/**
 * The four setup steps every screen base class runs after its layout is in place.
 */
public interface BaseFuncIml {

    void initData();

    void initView();

    void setListener();

    void loadData();
}
