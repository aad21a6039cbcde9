// Stand-in for libpag (native code only; 4.3.68 lacks getRepeatCount): a plain View that keeps its composition and draws nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    private PAGFile composition;
    private int repeatCount = 1;

    public PAGView(Context context) { super(context); }

    public PAGView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PAGFile getComposition() { return composition; }

    public void setComposition(PAGFile composition) { this.composition = composition; }

    public int getRepeatCount() { return repeatCount; }

    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }

    /**
     * This stub ignores the mode, whereas libpag uses it to fit the composition to the view.
     */
    public void setScaleMode(int scaleMode) {}

    public void play() {}

    public void flush() {}
}
