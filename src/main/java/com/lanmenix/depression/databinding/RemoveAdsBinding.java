/*
 * Gives typed access to the remove_ads layout: two TextViewBlackWhite paragraphs, a
 * TextViewLightBold heading and a TextView under a StateSavingScrollView root. inflate creates the
 * tree and passes it to bind. bind looks up the four children in order and returns a binding only
 * when all exist; otherwise it throws a NullPointerException with the first missing id's resource
 * name.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.StateSavingScrollView;
import com.lanmenix.depression.views.TextViewBlackWhite;
import com.lanmenix.depression.views.TextViewLightBold;

public final class RemoveAdsBinding implements ViewBinding {
  @NonNull
  private final StateSavingScrollView rootView;

  /**
   * about1 and about2 share a type, so the constructor call in bind depends on argument position
   * to keep them apart.
   */
  @NonNull
  public final TextViewBlackWhite about1;

  @NonNull
  public final TextViewBlackWhite about2;

  @NonNull
  public final TextViewLightBold about2Title;

  @NonNull
  public final TextView txtSupportLink;

  private RemoveAdsBinding(@NonNull StateSavingScrollView rootView,
      @NonNull TextViewBlackWhite about1, @NonNull TextViewBlackWhite about2,
      @NonNull TextViewLightBold about2Title, @NonNull TextView txtSupportLink) {
    this.rootView = rootView;
    this.about1 = about1;
    this.about2 = about2;
    this.about2Title = about2Title;
    this.txtSupportLink = txtSupportLink;
  }

  @Override
  @NonNull
  public StateSavingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false and the inflater ignores the root's XML layout
    // params, so the view gets default params when a container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remove_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about1;
      TextViewBlackWhite about1 = ViewBindings.findChildViewById(rootView, id);
      if (about1 == null) {
        break missingId;
      }

      id = R.id.about2;
      TextViewBlackWhite about2 = ViewBindings.findChildViewById(rootView, id);
      if (about2 == null) {
        break missingId;
      }

      id = R.id.about2_title;
      // The declared type must match the view's class in the layout, or this assignment throws
      // ClassCastException instead of the missing-view error.
      TextViewLightBold about2Title = ViewBindings.findChildViewById(rootView, id);
      if (about2Title == null) {
        break missingId;
      }

      id = R.id.txt_support_link;
      TextView txtSupportLink = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportLink == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a StateSavingScrollView.
      return new RemoveAdsBinding((StateSavingScrollView) rootView, about1, about2, about2Title,
          txtSupportLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
