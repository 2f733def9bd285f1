package com.quatano.sbr2.Activity;

import androidx.fragment.app.s_2;

/**
 * A full-screen ad content callback whose overridden callbacks all do nothing.
 */
public final class NoOpFragment extends s_2 {
    @Override
    public final void h() {}
    @Override public final void j() {}
    @Override public final void l() {}
}
