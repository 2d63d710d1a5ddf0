package com.dorrovio.jisuban.hm.fragment.replace;

import java.util.function.ToDoubleFunction;

public final class _$$Lambda$RecyclePackAgePriceInfoActivity$2$WBymfgbWxQPPtgRuifWcNCB0yRk implements ToDoubleFunction {
    public static final _$$Lambda$RecyclePackAgePriceInfoActivity$2$WBymfgbWxQPPtgRuifWcNCB0yRk INSTANCE = new _$$Lambda$RecyclePackAgePriceInfoActivity$2$WBymfgbWxQPPtgRuifWcNCB0yRk();

    private _$$Lambda$RecyclePackAgePriceInfoActivity$2$WBymfgbWxQPPtgRuifWcNCB0yRk() {
    }

    /**
     * An element that is not a Double fails the cast with ClassCastException before the static
     * method runs.
     */
    public final double applyAsDouble(Object obj) {
        return RecyclePackAgePriceInfoActivity$2._lambda$WBymfgbWxQPPtgRuifWcNCB0yRk((Double) obj);
    }
}
