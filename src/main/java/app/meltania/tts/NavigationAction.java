/*
 * Eight movement actions: within a story by sentence (top, previous, next) and between stories
 * (previous, next, first, last, or by index).
 */
package app.meltania.tts;

public enum NavigationAction {
    TOP_SENTENCE,
    PREV_SENTENCE,
    NEXT_SENTENCE,
    PREV_STORY,
    NEXT_STORY,
    FIRST_STORY,
    LAST_STORY,
    INDEX_STORY
}
