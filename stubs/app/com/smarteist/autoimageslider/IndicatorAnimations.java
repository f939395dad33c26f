// Stand-in for the auto image slider's page-indicator animations.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    SCALE
}
