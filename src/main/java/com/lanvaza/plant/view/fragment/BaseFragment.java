/*
 * Empty support-library Fragment subclass that adds no members or behavior.
 */
package com.lanvaza.plant.view.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment{
}
