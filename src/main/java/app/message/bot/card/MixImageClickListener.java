/*
 * Click handler for an image item in a mixed bot card. It opens the preview activity with that
 * image's URL as a one-element list starting at index 0, with no session check.
 */
package app.message.bot.card;

import android.view.View;

import app.chat.card.model.StaticUnion;

import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;

import java.util.ArrayList;

final class MixImageClickListener implements View.OnClickListener {

   final MixHolder                              owner;
   final StaticUnion.StaticUnionItem image;

   MixImageClickListener(MixHolder owner, StaticUnion.StaticUnionItem image) {
      this.owner = owner;
      this.image = image;
   }

   @Override
   public final void onClick(View v) {
      ArrayList<String> photos = new ArrayList<>(1);
      photos.add(image.getUrl());
      UrlImagePreviewActivity.start(owner.context, photos, 0);
   }
}
