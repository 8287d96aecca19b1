/*
 * TypefaceSpan that applies a typeface from TypefaceProvider, looked up with the application
 * context and the provider. It does this both when drawing and when measuring, so layout and
 * rendering use the same font.
 */
package app.text;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import typeface.TypefaceProvider;

public final class FontTypefaceSpan extends TypefaceSpan {
  public final Context appContext;
  public final SpanTextProvider provider;

  public FontTypefaceSpan(Context context, SpanTextProvider provider) {
    // The family name given to the superclass comes from the provider's font name.
    super(provider.getFontName().toString());
    appContext = context.getApplicationContext();
    this.provider = provider;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setTypeface(TypefaceProvider.getTypeface(appContext, provider));
  }

  @Override
  public void updateMeasureState(TextPaint paint) {
    paint.setTypeface(TypefaceProvider.getTypeface(appContext, provider));
  }
}
