/*
 * Binds the voice_reader_details_layout layout to typed fields under a LinearLayoutCompat root: a
 * cancel card, a document title text, a play/stop card with its icon, a progress bar and a waiting
 * indicator. inflate creates the tree and passes its root to bind, which resolves each of the six
 * children by id in declaration order. A missing child ends binding with a NullPointerException
 * that names its resource, so every field of a returned binding is set. getRoot returns the root
 * with its LinearLayoutCompat type rather than as a plain View.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class VoiceReaderDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView voiceReaderDetailsCancel;

  @NonNull
  public final TextView voiceReaderDetailsDocumentTitle;

  @NonNull
  public final CardView voiceReaderDetailsPlayStop;

  @NonNull
  public final ImageView voiceReaderDetailsPlayStopIcon;

  @NonNull
  public final ProgressBar voiceReaderDetailsProgressBar;

  @NonNull
  public final ProgressBar voiceReaderDetailsWaitingIndicator;

  /**
   * Private: bind is the only caller, and it passes views it has already null-checked.
   */
  private VoiceReaderDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView voiceReaderDetailsCancel,
      @NonNull TextView voiceReaderDetailsDocumentTitle,
      @NonNull CardView voiceReaderDetailsPlayStop,
      @NonNull ImageView voiceReaderDetailsPlayStopIcon,
      @NonNull ProgressBar voiceReaderDetailsProgressBar,
      @NonNull ProgressBar voiceReaderDetailsWaitingIndicator) {
    this.rootView = rootView;
    this.voiceReaderDetailsCancel = voiceReaderDetailsCancel;
    this.voiceReaderDetailsDocumentTitle = voiceReaderDetailsDocumentTitle;
    this.voiceReaderDetailsPlayStop = voiceReaderDetailsPlayStop;
    this.voiceReaderDetailsPlayStopIcon = voiceReaderDetailsPlayStopIcon;
    this.voiceReaderDetailsProgressBar = voiceReaderDetailsProgressBar;
    this.voiceReaderDetailsWaitingIndicator = voiceReaderDetailsWaitingIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceReaderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceReaderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so layout params come from the parent. Attaching happens below, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.voice_reader_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceReaderDetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and id is written before each one, so on a break id names
    // the first child that was not found.
    missingId: {
      id = R.id.voice_reader_details_cancel;
      CardView voiceReaderDetailsCancel = ViewBindings.findChildViewById(rootView, id);
      if (voiceReaderDetailsCancel == null) {
        break missingId;
      }

      id = R.id.voice_reader_details_document_title;
      TextView voiceReaderDetailsDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceReaderDetailsDocumentTitle == null) {
        break missingId;
      }

      // Both the play/stop card and its icon are required, each with its own id and check.
      id = R.id.voice_reader_details_play_stop;
      CardView voiceReaderDetailsPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (voiceReaderDetailsPlayStop == null) {
        break missingId;
      }

      id = R.id.voice_reader_details_play_stop_icon;
      ImageView voiceReaderDetailsPlayStopIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceReaderDetailsPlayStopIcon == null) {
        break missingId;
      }

      // The two ProgressBars are bound separately by different ids, so a layout that has only one
      // of them fails at the other's check.
      id = R.id.voice_reader_details_progress_bar;
      ProgressBar voiceReaderDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceReaderDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.voice_reader_details_waiting_indicator;
      ProgressBar voiceReaderDetailsWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (voiceReaderDetailsWaitingIndicator == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout root is a LinearLayoutCompat.
      return new VoiceReaderDetailsLayoutBinding((LinearLayoutCompat) rootView,
          voiceReaderDetailsCancel, voiceReaderDetailsDocumentTitle, voiceReaderDetailsPlayStop,
          voiceReaderDetailsPlayStopIcon, voiceReaderDetailsProgressBar,
          voiceReaderDetailsWaitingIndicator);
    }
    // Example: with the first four children present and the progress bar absent, id is
    // R.id.voice_reader_details_progress_bar and the message ends with
    // package:id/voice_reader_details_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
