package com.bravanix.widget.callback;

/**
 * What the banner reports: the current item's colour, and how far it has scrolled out of the list (0 to 1).
 */
public interface BannerColorListener {
    void onColorChanged(int statusColor);

    void onOffsetChanged(float curOffset);
}
