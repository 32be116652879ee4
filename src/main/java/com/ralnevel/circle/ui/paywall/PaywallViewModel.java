package com.ralnevel.circle.ui.paywall;

import androidx.lifecycle.ViewModel;

import app.paywall.ProductListLoader;

import fb.e0_2;
import fb.j0_2;
import fb.w0_2;

import h7.e_2;

import ia.s_2;

public final class PaywallViewModel extends ViewModel {
    public final w0_2 mutableProductDetails;

    public final w0_2 mutableProducts;

    public final e0_2 products;

    public PaywallViewModel() {
        super();
        s_2 emptyList = s_2.b;
        this.mutableProductDetails = j0_2.b(emptyList);
        this.mutableProducts = j0_2.b(emptyList);
        this.products = new e0_2(this.mutableProducts);
        e_2.N(e_2.J(this), null, 0, new ProductListLoader(this, null), 3);
    }
}
