/*
 * Turns the slider's float value into a whole-number label.
 */
package listeners;

import com.google.android.material.slider.LabelFormatter;

/**
 * Label of the hospital slider: the health value it points at, as a whole number.
 */
public final class HealthLabelFormatter implements LabelFormatter {
    @Override
    public String getFormattedValue(float value) {
        // The int cast truncates toward zero, so 72.9 shows as 72 and -0.5 as 0.
        return String.valueOf((int) value);
    }
}
