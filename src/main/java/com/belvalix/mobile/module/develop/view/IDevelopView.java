package com.belvalix.mobile.module.develop.view;

/**
 * The developer screen as its presenter sees it; it offers no operation yet.
 */
public interface IDevelopView {
}
