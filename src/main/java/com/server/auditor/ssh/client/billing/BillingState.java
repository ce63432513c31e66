/*
 * Billing state that can only be built through Companion.create, since the constructor is private;
 * isProUser always returns false.
 */
package com.server.auditor.ssh.client.billing;

/**
 * The app's billing state. The billing service is not rebuilt: this stand-in always answers unpaid.
 */
public final class BillingState {
    public static final Companion Companion = new Companion();

    private BillingState() {
    }

    public final boolean isProUser() {
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public final BillingState create() {
            return new BillingState();
        }

        // Kotlin default-argument shape of create(); the app passes no arguments of its own.
        public static BillingState create$default(Companion companion, Object first, Object second, int mask, Object marker) {
            // The extra arguments and bit mask are ignored, so every call yields a fresh
            // BillingState just as create() does.
            return companion.create();
        }
    }
}
