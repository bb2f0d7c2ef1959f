/*
 * Implementers write the seven abstract handlers, and the default on... methods only forward:
 * onTransactionSuccess reaches handlePlanResponse, onTransactionFailure reaches
 * handleOfferResponse, and onFailure reaches handleROfferResponse.
 */
package com.lanbefen.model.rOfferViewPlan;

/**
 * Replies of OfferService's four requests, handed to the presenter's handlers. Bodies are still
 * encrypted.
 */
public interface ViewPlanCallback {
    void handleViewPlanResponse(String body);
    void handleOfferData(String body);
    void handlePlanResponse(String body);
    void handleOfferResponse(String body);
    void handleROfferResponse(String body);
    void handleDthError(String body);
    void showError(String message);

    /** DTH plans (SelectDTHPlans). */
    default void onDthPlansLoaded(String body) {
        handleViewPlanResponse(body);
    }

    /** R-Offer (ROffers.asmx/Select). */
    default void onTransactionSuccess(String body) {
        handlePlanResponse(body);
    }

    /**
     * Overriding one of these defaults bypasses its handle... method for that reply.
     */
    default void onTransactionFailure(String body) {
        handleOfferResponse(body);
    }

    default void onFailure(String body) {
        handleROfferResponse(body);
    }

    /** DTH customer info (SelectDTHUser) refused. */
    default void onPlansFailure(String body) {
        handleDthError(body);
    }
}
