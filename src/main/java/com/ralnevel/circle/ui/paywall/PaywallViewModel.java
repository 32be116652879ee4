/*
 * Holds the paywall's product state. Both lists start empty, and construction launches
 * ProductListLoader in the view model scope; that scope is cancelled when the view model is
 * cleared.
 */
package com.ralnevel.circle.ui.paywall;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.paywall.ProductListLoader;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PaywallViewModel extends ViewModel {
    /**
     * No read-only view of this flow is exposed, unlike products.
     */
    public final MutableStateFlow mutableProductDetails;

    public final MutableStateFlow mutableProducts;

    public final StateFlow products;

    public PaywallViewModel() {
        super();
        EmptyList emptyList = EmptyList.INSTANCE;
        this.mutableProductDetails = StateFlowKt.MutableStateFlow(emptyList);
        this.mutableProducts = StateFlowKt.MutableStateFlow(emptyList);
        this.products = FlowKt.asStateFlow(this.mutableProducts);
        // With CoroutineStart.DEFAULT the loader is scheduled at once, and it receives this view
        // model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductListLoader(this, null));
    }
}
