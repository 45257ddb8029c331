package com.welrarix.lib_base;

import androidx.fragment.app.Fragment;

/**
 * Library-level base fragment, the type FragmentDeleteListener hands back.
 */
public abstract class LibBaseFragment extends Fragment {
}
