/*
 * Maps sixteen custom view names to arrays of attribute resource ids, and gives each array entry a
 * named index constant holding its position within that view's array. Each constant must equal the
 * position of its attribute in its view's array. Reordering or resizing an array without
 * renumbering its constants makes every read by those constants land on the wrong attribute.
 */
package com.dalridor.chatai;

public final class R$styleable {
    /**
     * Entries in every array here are in ascending numeric order, and positions start at 0. For
     * example, AspectFrameLayout has five entries, indexed 0 to 4 by the AspectFrameLayout_
     * constants below.
     */
    public static int[] AspectFrameLayout = {2130968645, 2130969630, 2130969631, 2130969632, 2130969633};
    /**
     * The first entry is the platform orientation attribute, matched by
     * AudioProgress_android_orientation = 0. It sorts first because its id is smaller than every
     * app id after it.
     */
    public static int[] AudioProgress = {android.R.attr.orientation, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641};
    public static int[] ChrysanthemumView = {2130969046, 2130969385, 2130969791};
    public static int[] ExpandTextLayout = {2130969081, 2130969082, 2130969083};
    public static int[] ExpandTextView = {2130969058};
    public static int[] FlowingTextView = {2130969138};
    public static int[] GradientLineView = {2130969163, 2130969164, 2130969165, 2130969166};
    public static int[] LoadingView = {2130969406, 2130969407, 2130969408, 2130969409};
    public static int[] MusicSpectrumBar = {2130968578, 2130968861, 2130969161, 2130969606, 2130969653, 2130970032};
    public static int[] MyEditText = {2130969545};
    public static int[] PathProgressView = {2130969608, 2130969609, 2130969610};
    public static int[] RoundImageView = {2130969380, 2130969388, 2130969389, 2130969415, 2130969629, 2130969638, 2130969655};
    public static int[] ScrollProgressView = {2130969708, 2130969709, 2130969713, 2130969714, 2130969715};
    /**
     * Laid out like AudioProgress: platform orientation at position 0, then seven app attributes,
     * so both sets of index constants run 0 to 7 in the same pattern.
     */
    public static int[] TaskProgressView = {android.R.attr.orientation, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993};
    public static int[] VerificationCodeEditText = {2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839};
    public static int[] WatermarkView = {2130970075, 2130970076, 2130970077, 2130970078};
    /**
     * Each constant holds a position in the matching array, not an attribute id.
     * AspectFrameLayout_aspect = 0 selects 2130968645, the first AspectFrameLayout entry.
     */
    public static int AspectFrameLayout_aspect = 0;
    public static int AspectFrameLayout_radius_left_bottom = 1;
    public static int AspectFrameLayout_radius_left_top = 2;
    public static int AspectFrameLayout_radius_right_bottom = 3;
    public static int AspectFrameLayout_radius_right_top = 4;
    public static int AudioProgress_android_orientation = 0;
    public static int AudioProgress_apvBackground = 1;
    public static int AudioProgress_apvBorderColor = 2;
    public static int AudioProgress_apvBorderSize = 3;
    public static int AudioProgress_apvProgressEndColor = 4;
    public static int AudioProgress_apvProgressRadius = 5;
    public static int AudioProgress_apvProgressStartColor = 6;
    /**
     * Last of the eight AudioProgress positions, so AudioProgress_apvRoundCap = 7 selects
     * 2130968641.
     */
    public static int AudioProgress_apvRoundCap = 7;
    public static int ChrysanthemumView_endColor = 0;
    public static int ChrysanthemumView_lineCount = 1;
    public static int ChrysanthemumView_startColor = 2;
    public static int ExpandTextLayout_ext_image = 0;
    public static int ExpandTextLayout_ext_text_color = 1;
    public static int ExpandTextLayout_ext_text_size = 2;
    public static int ExpandTextView_ep_src = 0;
    public static int FlowingTextView_flow_type = 0;
    public static int GradientLineView_gl_end_color = 0;
    public static int GradientLineView_gl_line_width = 1;
    public static int GradientLineView_gl_radius = 2;
    public static int GradientLineView_gl_start_color = 3;
    public static int LoadingView_load_number = 0;
    public static int LoadingView_load_offest = 1;
    public static int LoadingView_load_radius = 2;
    public static int LoadingView_load_type = 3;
    /**
     * Positions follow the ascending ids in the array: MusicSpectrumBar_SpectMultiple = 0 maps to
     * 2130968578 and MusicSpectrumBar_unSelectColor = 5 maps to 2130970032.
     */
    public static int MusicSpectrumBar_SpectMultiple = 0;
    public static int MusicSpectrumBar_colorGradient = 1;
    public static int MusicSpectrumBar_gapMultiple = 2;
    public static int MusicSpectrumBar_poseType = 3;
    public static int MusicSpectrumBar_roundAngle = 4;
    public static int MusicSpectrumBar_unSelectColor = 5;
    /**
     * A one-entry array has only position 0, so this is the sole valid index for MyEditText.
     * ExpandTextView and FlowingTextView above work the same way.
     */
    public static int MyEditText_mt_hint = 0;
    public static int PathProgressView_ppg_line_color = 0;
    public static int PathProgressView_ppg_line_width = 1;
    public static int PathProgressView_ppg_radius = 2;
    public static int RoundImageView_lb_radius = 0;
    public static int RoundImageView_lineWidth = 1;
    public static int RoundImageView_line_color = 2;
    public static int RoundImageView_lt_radius = 3;
    /**
     * RoundImageView_radius = 4 picks the fifth entry, 2130969629. The four corner constants
     * around it index separate entries, so each corner has its own attribute.
     */
    public static int RoundImageView_radius = 4;
    public static int RoundImageView_rb_radius = 5;
    public static int RoundImageView_rt_radius = 6;
    public static int ScrollProgressView_small_line_color = 0;
    public static int ScrollProgressView_small_line_width = 1;
    public static int ScrollProgressView_sp_color = 2;
    public static int ScrollProgressView_sp_multiple = 3;
    public static int ScrollProgressView_sp_radius = 4;
    public static int TaskProgressView_android_orientation = 0;
    public static int TaskProgressView_tpvBackground = 1;
    public static int TaskProgressView_tpvBorderColor = 2;
    public static int TaskProgressView_tpvBorderSize = 3;
    public static int TaskProgressView_tpvProgressEndColor = 4;
    public static int TaskProgressView_tpvProgressRadius = 5;
    public static int TaskProgressView_tpvProgressStartColor = 6;
    public static int TaskProgressView_tpvRoundCap = 7;
    public static int VerificationCodeEditText_codeBackground = 0;
    public static int VerificationCodeEditText_codeCursorDrawable = 1;
    public static int VerificationCodeEditText_codeCursorVisible = 2;
    public static int VerificationCodeEditText_codeLength = 3;
    public static int VerificationCodeEditText_codeMargin = 4;
    public static int VerificationCodeEditText_codeWidth = 5;
    public static int WatermarkView_wv_text = 0;
    public static int WatermarkView_wv_text_color = 1;
    public static int WatermarkView_wv_text_offest = 2;
    /**
     * The last position in the four-entry WatermarkView array, selecting 2130970078.
     */
    public static int WatermarkView_wv_text_size = 3;

    /**
     * Private, so the class only holds static values and cannot be instantiated from outside.
     */
    private R$styleable() {
    }
}
