/*
 * A custom search bar whose text field animates between a narrow collapsed width and the bar's
 * measured width. The search icon, close icon, focus changes and Enter key expand or collapse the
 * field, clear its text or dismiss the keyboard. init inflates the binding, so it must run before
 * the lazy field property is first read. A one-shot layout listener records the width and
 * re-expands the field if it already holds text. Each text change is forwarded to the callback set
 * through onTextChange.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.RelativeLayout

import com.alvenor.livewallpaper.databinding.ViewSearchBarBinding
import com.alvenor.livewallpaper.util.hideKeyboard
import com.alvenor.livewallpaper.util.showKeyboard

class SearchBarView : RelativeLayout {

    private var onTextChange: ((String) -> Unit)? = null
    /**
     * The expand target, used as pixels. The value 150 applies only until the first layout pass
     * replaces it with the bar's measured width.
     */
    var viewWidth = 150
    private lateinit var binding: ViewSearchBarBinding
    /**
     * Because this is lazy, it must not be read before init assigns binding.
     */
    val themeGroupListTopBarInputSearch: EditText by lazy { binding.themeGroupListTopBarInputSearch }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    fun init() {
        binding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this)

        // Read the laid-out width once, after the first layout pass.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first means the width is read on the first layout pass
                    // only.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    viewWidth = width
                    // If the field already holds non-blank text at first layout, the bar opens
                    // expanded instead of staying narrow.
                    if (themeGroupListTopBarInputSearch.text.isNullOrBlank().not()) {
                        toggleCollapsed(false)
                    }
                }
            })
        }

        setListeners()
    }

    private fun setListeners() {
        themeGroupListTopBarInputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is reported as an empty string, so the callback always receives
                // a non-null value.
                onTextChange?.invoke(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // Only the key-up of Enter is consumed. The key-down and all other keys return false and
        // are handled normally.
        themeGroupListTopBarInputSearch.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    v.hideKeyboard()
                    v.clearFocus()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        // When the field is focused and blank, a tap collapses it. Otherwise the tap focuses the
        // field, and the focus listener then expands it if it is blank.
        binding.themeGroupListTopBarIconSearch.setOnClickListener { v ->
            if (themeGroupListTopBarInputSearch.hasFocus()) {
                if (themeGroupListTopBarInputSearch.text.isNullOrBlank()) {
                    v.hideKeyboard()
                    toggleCollapsed(true)
                    return@setOnClickListener
                }
            }
            v.showKeyboard()
            themeGroupListTopBarInputSearch.requestFocus()
        }

        // When the field is blank, a tap collapses it. Otherwise the tap only clears the text,
        // which reports an empty string through onTextChanged.
        binding.themeGroupListTopBarIconClose.setOnClickListener { v ->
            if (themeGroupListTopBarInputSearch.text.isNullOrBlank()) {
                v.hideKeyboard()
                toggleCollapsed(true)
            } else {
                themeGroupListTopBarInputSearch.text.clear()
            }

        }

        // Only a blank field follows focus. A field that loses focus while holding text stays
        // expanded.
        themeGroupListTopBarInputSearch.setOnFocusChangeListener { v, hasFocus ->
            if ((v as EditText).text.isNullOrBlank()) {
                toggleCollapsed(!hasFocus)
            }
        }
    }

    fun toggleCollapsed(isCollapsed: Boolean) {
        // The hint shows only while the field is activated (color/search_hint), that is expanded.
        themeGroupListTopBarInputSearch.isActivated = !isCollapsed
        if (isCollapsed) {
            // COLLAPSE THE EDIT TEXT
            val animate = ValueAnimator.ofInt(viewWidth, dpToPx(50))
            animate.duration = 200
            animate.addUpdateListener { valueAnimator ->
                val px = valueAnimator.animatedValue as Int
                themeGroupListTopBarInputSearch.layoutParams.width = px
                themeGroupListTopBarInputSearch.requestLayout()
            }
            animate.start()
            binding.themeGroupListTopBarIconClose.visibility = GONE
            themeGroupListTopBarInputSearch.clearFocus()
        } else {
            // EXPAND THE EDIT TEXT
            val animate = ValueAnimator.ofInt(dpToPx(50), viewWidth)
            animate.duration = 200
            animate.addUpdateListener { valueAnimator ->
                val px = valueAnimator.animatedValue as Int
                themeGroupListTopBarInputSearch.layoutParams.width = px
                themeGroupListTopBarInputSearch.requestLayout()
                // The close icon appears and focus is requested only on the final frame, once the
                // field is at full width.
                if (valueAnimator.animatedFraction == 1F) {
                    binding.themeGroupListTopBarIconClose.visibility = VISIBLE
                    themeGroupListTopBarInputSearch.requestFocus()
                }
            }
            animate.start()
        }
    }

    /**
     * onResume and onPause both drop focus and hide the keyboard.
     */
    fun onResume() {
        themeGroupListTopBarInputSearch.clearFocus()
        themeGroupListTopBarInputSearch.hideKeyboard()
    }

    fun onPause() {
        themeGroupListTopBarInputSearch.clearFocus()
        themeGroupListTopBarInputSearch.hideKeyboard()
    }

    /**
     * The float result is truncated. For example, 50 dp at density 1.5 gives 75, and at 1.33 it
     * gives 66.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Each call replaces the previous callback, so only one listener is kept.
     */
    fun onTextChange(onTextChange: (String) -> Unit) {
        this.onTextChange = onTextChange
    }

}
