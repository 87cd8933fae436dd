package com.belvalix.mobile.module.main.presenter;

/**
 * Operations the advance option screen asks of its presenter.
 */
public interface IAdvanceOptionPresenter {
    /**
     * ask the redirect server for the gateway of this MAC
     *
     * @param mac mac
     * @return 0 if success,negative other wise
     */
    int obtainServer(String mac);

    /**
     * load the saved server
     *
     * @return 0 if success,negative other wise
     */
    int loadServer();
}
