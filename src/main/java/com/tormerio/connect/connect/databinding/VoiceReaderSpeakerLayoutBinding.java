/*
 * Binds the voice_reader_speaker_layout layout, a CardView root holding one ProgressBar, to typed
 * fields. inflate creates the tree and hands it to bind. bind finds the progress bar by id, or
 * throws a NullPointerException naming that id if it is absent.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class VoiceReaderSpeakerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar voiceReaderProgressBar;

  private VoiceReaderSpeakerLayoutBinding(@NonNull CardView rootView,
      @NonNull ProgressBar voiceReaderProgressBar) {
    this.rootView = rootView;
    this.voiceReaderProgressBar = voiceReaderProgressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceReaderSpeakerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceReaderSpeakerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent still supplies layout params. If attachToParent is true,
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_reader_speaker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceReaderSpeakerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, id can only be R.id.voice_reader_progress_bar when the exception is
    // built.
    missingId: {
      id = R.id.voice_reader_progress_bar;
      ProgressBar voiceReaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceReaderProgressBar == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a CardView.
      return new VoiceReaderSpeakerLayoutBinding((CardView) rootView, voiceReaderProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
