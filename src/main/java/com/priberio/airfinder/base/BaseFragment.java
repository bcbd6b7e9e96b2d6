/*
 * Common base for Fragment subclasses; it adds nothing to the library class.
 */
package com.priberio.airfinder.base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
