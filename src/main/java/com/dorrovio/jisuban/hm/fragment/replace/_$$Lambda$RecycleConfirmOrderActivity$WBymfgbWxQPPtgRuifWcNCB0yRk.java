package com.dorrovio.jisuban.hm.fragment.replace;

import java.util.function.ToDoubleFunction;

public final class _$$Lambda$RecycleConfirmOrderActivity$WBymfgbWxQPPtgRuifWcNCB0yRk implements ToDoubleFunction {
    /**
     * Shared singleton; the private constructor keeps it the only instance.
     */
    public static final _$$Lambda$RecycleConfirmOrderActivity$WBymfgbWxQPPtgRuifWcNCB0yRk INSTANCE = new _$$Lambda$RecycleConfirmOrderActivity$WBymfgbWxQPPtgRuifWcNCB0yRk();

    private _$$Lambda$RecycleConfirmOrderActivity$WBymfgbWxQPPtgRuifWcNCB0yRk() {
    }

    public final double applyAsDouble(Object obj) {
        return RecycleConfirmOrderActivity._lambda$WBymfgbWxQPPtgRuifWcNCB0yRk((Double) obj);
    }
}
