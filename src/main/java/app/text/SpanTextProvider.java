/*
 * Interface supplying a font name, and text looked up either by name or by index.
 */
package app.text;

/**
 * 文字列を提供するためのインターフェース。
 */
public
interface SpanTextProvider {
    String getFontName();

    CharSequence getTextFor(String name);

    CharSequence getTextAt(int index);
}
