package com.lanbefen.userProfile;

/** The profile screen's presenter; the screen calls ProfilePresenter directly. */
public interface PresenterContract {
}
