/*
 * View model whose state is just Unit: createInitialState calls onScreenShown and then returns
 * Unit. The done and cancel handlers send the NavigateHome or NavigateBack navigation event.
 */
package com.mivania.positive_mind.features.thank_you;

import javax.inject.Inject;

import kotlin.Unit;

import app.common3.BaseViewModel;

public final class ThankYouViewModel extends BaseViewModel {

    @Inject
    public ThankYouViewModel() { }

    public void onScreenShown() {
    }

    public final void onDoneClicked() {
        sendNavEvent(ThankYouEvent.NavigateHome.INSTANCE);
    }

    public final void onCancelClicked() {
        sendNavEvent(ThankYouEvent.NavigateBack.INSTANCE);
    }

    @Override
    public Object createInitialState() {
        onScreenShown();
        return Unit.INSTANCE;
    }
}
