/*
 * A radio button that can auto-size its text on any platform version. When
 * AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE is true, each auto-size setter and getter goes
 * to the TextView superclass. Otherwise it goes to an AppCompatTextHelper built in the property
 * initializer from the same attrs and defStyleAttr. The helper is told about each layout, and it
 * resizes the text on each text change while its auto-size is enabled. The superclass constructor
 * can call these overrides before the helper exists, so the helper is null then and each call
 * falls back.
 */
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.widget.AutoSizeableTextView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.hbb20.R

class MaterialRadioButtonAutoSize @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.radioButtonStyle
) : MaterialRadioButton(context, attrs, defStyleAttr) {

    // Still null while the super constructor runs, hence the null checks below
    private val textHelper: AppCompatTextHelper? = AppCompatTextHelper(this).apply {
        // Reads the XML auto-size attributes with the same default style as the button, so
        // settings declared in layouts reach the helper on older platforms.
        loadFromAttributes(attrs, defStyleAttr)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after the superclass has laid out, so the helper sees the new bounds. The safe call
        // skips layouts that happen before the helper is assigned.
        textHelper?.onLayout(changed, left, top, right, bottom)
    }

    override fun setTextSize(unit: Int, size: Float) {
        if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            super.setTextSize(unit, size)
        } else {
            // Below built-in support, the size goes to the helper instead of the superclass.
            // During construction it is dropped.
            textHelper?.setTextSize(unit, size)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // Auto-size through the helper only when the platform has no built-in auto-size support
        if (textHelper != null && !AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE && textHelper.isAutoSizeEnabled) {
            textHelper.autoSizeText()
        }
    }

    override fun setAutoSizeTextTypeWithDefaults(autoSizeTextType: Int) {
        if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            super.setAutoSizeTextTypeWithDefaults(autoSizeTextType)
        } else {
            textHelper?.setAutoSizeTextTypeWithDefaults(autoSizeTextType)
        }
    }

    override fun setAutoSizeTextTypeUniformWithConfiguration(
        autoSizeMinTextSize: Int, autoSizeMaxTextSize: Int, autoSizeStepGranularity: Int, unit: Int
    ) {
        if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            super.setAutoSizeTextTypeUniformWithConfiguration(
                autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit
            )
        } else {
            textHelper?.setAutoSizeTextTypeUniformWithConfiguration(
                autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit
            )
        }
    }

    override fun setAutoSizeTextTypeUniformWithPresetSizes(presetSizes: IntArray, unit: Int) {
        if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            super.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit)
        } else {
            textHelper?.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit)
        }
    }

    override fun getAutoSizeTextType(): Int {
        return if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            // Any platform type other than uniform is reported as 0, meaning no auto-sizing.
            if (super.getAutoSizeTextType() == TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM) TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM else 0
        } else {
            textHelper?.autoSizeTextType ?: 0
        }
    }

    override fun getAutoSizeStepGranularity(): Int {
        return if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            super.getAutoSizeStepGranularity()
        } else {
            // -1 is returned while the helper is not yet assigned. The min and max size getters
            // below do the same.
            textHelper?.autoSizeStepGranularity ?: -1
        }
    }

    override fun getAutoSizeMinTextSize(): Int {
        return if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            super.getAutoSizeMinTextSize()
        } else {
            textHelper?.autoSizeMinTextSize ?: -1
        }
    }

    override fun getAutoSizeMaxTextSize(): Int {
        return if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            super.getAutoSizeMaxTextSize()
        } else {
            textHelper?.autoSizeMaxTextSize ?: -1
        }
    }

    override fun getAutoSizeTextAvailableSizes(): IntArray {
        return if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            super.getAutoSizeTextAvailableSizes()
        } else {
            // An empty array stands in for the sizes while the helper is not yet assigned, so
            // callers never get null.
            if (textHelper != null) textHelper.autoSizeTextAvailableSizes else IntArray(0)
        }
    }
}
