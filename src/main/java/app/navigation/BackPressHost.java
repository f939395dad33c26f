package app.navigation;

import app.menu.MenuPositions;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Joins MenuPositions with access to the host's OnBackPressedDispatcher.
 */
public interface BackPressHost extends MenuPositions {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
