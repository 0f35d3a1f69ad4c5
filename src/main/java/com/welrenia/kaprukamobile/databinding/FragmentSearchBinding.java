/*
 * Ties the fragment_search layout to typed references. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up four required child views by id and, only if
 * every one is found, stores them with the root in an immutable holder. Callers then reach the
 * views through the public final fields and the tree through getRoot. If any lookup fails, bind
 * throws instead of returning a partly filled holder, so no field is ever null after construction.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrenia.kaprukamobile.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind casts to ConstraintLayout, so
   * the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView CenterIcon;

  @NonNull
  public final ImageButton SarchIconBtn;

  @NonNull
  public final WebView SearchWebView;

  @NonNull
  public final ConstraintLayout headerLayout;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView CenterIcon,
      @NonNull ImageButton SarchIconBtn, @NonNull WebView SearchWebView,
      @NonNull ConstraintLayout headerLayout) {
    this.rootView = rootView;
    this.CenterIcon = CenterIcon;
    this.SarchIconBtn = SarchIconBtn;
    this.SearchWebView = SearchWebView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent instead of the layout root that bind needs; the parent still supplies layout params.
    // When attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If CenterIcon is found but SarchIconBtn is not, id still holds R.id.SarchIconBtn at the
    // break and the message names that view, even if later views are missing too.
    missingId: {
      id = R.id.CenterIcon;
      ImageView CenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (CenterIcon == null) {
        break missingId;
      }

      id = R.id.SarchIconBtn;
      ImageButton SarchIconBtn = ViewBindings.findChildViewById(rootView, id);
      if (SarchIconBtn == null) {
        break missingId;
      }

      id = R.id.SearchWebView;
      WebView SearchWebView = ViewBindings.findChildViewById(rootView, id);
      if (SearchWebView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, CenterIcon, SarchIconBtn,
          SearchWebView, headerLayout);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
