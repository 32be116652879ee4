/*
 * Sets up shared state before showing Compose content: the notification permission launcher and
 * status, the connection flag kept current by a network callback, and a billing connection with
 * the premium flag. onCreate writes these into static holders in order and then calls setContent,
 * while onDestroy unregisters the callback that onCreate registered.
 */
package com.ralnevel.circle;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.paywall.BillingRepository;
import app.screens.ContentLambda;
import app.util.AppUtilsPartsKt;

import billing.BillingConnection;

import kotlin.jvm.functions.Function2;

import permission.PermissionFlows;
import permission.PermissionRequests;
import permission.PermissionStatus;
import permissions.PermissionState;

/** The launcher activity: feeds the device states the main screen follows and shows it. */
public class MainActivity extends ComponentActivity {
    /**
     * One callback instance, so onDestroy unregisters exactly the object onCreate registered.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            PermissionFlows.connectionState.setValue(Boolean.TRUE);
        }

        @Override
        public void onLost(Network network) {
            // On loss the state is read again rather than set to false, so it stays true while
            // another network still connects the device.
            PermissionFlows.connectionState.setValue(AppUtilsPartsKt.isOnline(MainActivity.this));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, since result launchers must be registered before the activity
        // starts; the callback maps the boolean result to GRANTED or DENIED.
        PermissionState.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> PermissionRequests.notificationPermission.setValue(granted ? PermissionStatus.GRANTED : PermissionStatus.DENIED));
        // Below API 33 the status is not read here, so it keeps whatever value it already holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean granted = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
            PermissionRequests.notificationPermission.setValue(granted ? PermissionStatus.GRANTED : PermissionStatus.DENIED);
        }

        PermissionFlows.connectionState.setValue(AppUtilsPartsKt.isOnline(this));
        // The flag is seeded above first, and from here on the callback keeps it current.
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkCallback);

        BillingConnection billingClient = new BillingConnection();
        // Stored in the repository before product details are loaded and purchases are queried.
        BillingRepository.billingClient = billingClient;
        billingClient.startConnection();
        BillingRepository.loadProductDetails();
        // Premium while the store holds a purchase
        BillingRepository.mutablePremiumState.setValue(!billingClient.queryPurchases().isEmpty());

        ComponentActivityKt.setContent(this, null, (Function2) new ContentLambda(0));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the callback stops after the activity is
        // destroyed.
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }
}
