package com.dorrovio.jisuban.hm.fragment.replace;

import java.util.function.ToDoubleFunction;

public final class _$$Lambda$RecyclePriceInfoActivity$1$WBymfgbWxQPPtgRuifWcNCB0yRk implements ToDoubleFunction {
    /**
     * Shared singleton; the private constructor keeps it the only instance.
     */
    public static final _$$Lambda$RecyclePriceInfoActivity$1$WBymfgbWxQPPtgRuifWcNCB0yRk INSTANCE = new _$$Lambda$RecyclePriceInfoActivity$1$WBymfgbWxQPPtgRuifWcNCB0yRk();

    private _$$Lambda$RecyclePriceInfoActivity$1$WBymfgbWxQPPtgRuifWcNCB0yRk() {
    }

    public final double applyAsDouble(Object obj) {
        return RecyclePriceInfoActivity$1._lambda$WBymfgbWxQPPtgRuifWcNCB0yRk((Double) obj);
    }
}
