package com.liveeffectlib.ui;

import androidx.fragment.app.Fragment;

/** The host of a palette's advanced colour picker: the colour and whether alpha may be chosen. */
public class ColorPickerDialogFragment extends Fragment {
    public boolean showAlpha;
    public int color;
    public ColorPickerPalette palette;
}
