/*
 * Holds the text of one story split into reading chunks, and turns the current chunk into display
 * text or into text for speech. loadStory reads a story file, records chunk start offsets, moves
 * the novel's position to a chunk start and loads that novel's content dictionary.
 * getCurrentSentence, getDisplayText and applyDictionaries all read the chunk at currentIndex, so
 * they need a successful loadStory first. Speech text resolves ruby markup and then applies the
 * content, user and internal dictionaries, each kept as a tab-separated UTF-8 file.
 */
package app.meltania.tts;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RubiDictionary {
    /**
     * The two kana ranges run in parallel, so adding katakanaStart - hiraganaStart to a hiragana
     * char gives its katakana form, as ぁ to ァ.
     */
    public final char katakanaStart = 'ァ';
    public final char katakanaEnd = 'ン';
    public final char hiraganaStart = 'ぁ';
    public final char hiraganaEnd = 'ん';

    public final Context context;
    /**
     * All three maps share one WordLengthComparator, which sets their iteration order and decides
     * which keys put treats as equal.
     */
    public final TreeMap contentDictionary;
    public final TreeMap userDictionary;
    public final TreeMap internalDictionary;

    public String text = "";
    public ContentInfo currentNovel;
    /**
     * Ascending start offsets into text, one per chunk; loadStory always puts 0 first.
     */
    public final ArrayList<Integer> sentenceOffsets = new ArrayList<>();
    public int currentIndex;

    public RubiDictionary(Context ctx) {
        this.context = ctx;
        WordLengthComparator comparer = new WordLengthComparator();
        this.contentDictionary = new TreeMap(comparer);
        this.userDictionary = new TreeMap(comparer);
        this.internalDictionary = new TreeMap(comparer);
        // The content dictionary is not loaded here, because its path is built from currentNovel,
        // which is still null.
        this.loadDictionary(StorageLocation.Internal);
        this.loadDictionary(StorageLocation.User);
    }

    public final String getDictionaryPath(StorageLocation type) {
        return type == StorageLocation.Internal
            ? this.context.getFilesDir().getAbsolutePath() + "/rubi_dic/default_rubidic.txt"
            : (type == StorageLocation.User
            ? this.context.getFilesDir().getAbsolutePath() + "/rubi_dic/user_rubidic.txt"
            : ContentInfo.contentDirectory(this.currentNovel) + "/rubidic.txt");
    }

    public final TreeMap getDictionary(StorageLocation type) {
        return type == StorageLocation.Content
            ? this.contentDictionary
            : (type == StorageLocation.User ? this.userDictionary : this.internalDictionary);
    }

    /**
     * Returns the chunk that holds the offset: the search stops one slot before the first start
     * greater than index. With offsets [0, 51, 100], index 60 returns 1, index 120 returns 2, and
     * a negative index returns 0.
     */
    public final int findSentenceIndex(int index) {
        if (index < 0) {
            return 0;
        } else {
            int i = 0;

            for (int count = this.sentenceOffsets.size() - 1; i <= count; ++i) {
                if (((Number) this.sentenceOffsets.get(i)).intValue() > index) {
                    return i - 1;
                }
            }

            return this.sentenceOffsets.size() - 1;
        }
    }

    public final String getCurrentSentence() {
        // Before any successful loadStory the list is empty, and this get throws.
        int startIndex = (int) this.sentenceOffsets.get(this.currentIndex);
        int endIndex = this.currentIndex == this.sentenceOffsets.size() - 1
            ? this.text.length()
            : (int) this.sentenceOffsets.get(this.currentIndex + 1);
        String sentence = this.text.substring(startIndex, endIndex);

        return sentence;
    }

    public final String getDisplayText() {
        String input = this.getCurrentSentence();
        // ruby notation ｜base《reading》 is shown as base（reading）
        Pattern pattern = Pattern.compile("｜(.+?)《(.+?)》");
        String result = pattern.matcher(input).replaceAll("$1（$2）");
        // Each replace makes one left-to-right pass, so three newlines in a row become two, not
        // one.
        return StringsKt.replace(StringsKt.replace(result, "\n\n", "\n", false), "\n\u3000", "\n", false);
    }

    /**
     * Builds the speech text for the current chunk. Ruby markup is resolved first, then the
     * dictionaries run in the order content, user, internal, each on the output of the one before.
     * So if the content dictionary maps a key to something else, a user entry for that key no
     * longer finds it.
     */
    public final String applyDictionaries() {
        StringBuffer stringBuffer;
        String input = this.getCurrentSentence();
        Log.d("MyMeltaniaTTS:0", input);
        K2.l_2 holder = new K2.l_2(1);
        holder.c = new kotlin.text.Regex("｜(.+?)《(.+?)》");
        if (input.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + input.length());
        }
        Q2.f_2 source = new Q2.f_2(holder, input, 0);
        Q2.g option = Q2.g.k;
        P2.c_2 matches = new P2.c_2(source);
        P2.b_2 counter = new P2.b_2(matches);

        int count = 0;
        // The count only decides whether to skip the rebuild when the chunk holds no ruby; the
        // rebuild then walks the matches again.
        while (counter.hasNext()) {
            counter.next();
            if (++count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }

        if (count != 0) {
            stringBuffer = new StringBuffer();
            P2.b_2 iterator = new P2.b_2(matches);
            int startIndex = 0;

            while (iterator.hasNext()) {
                Q2.e_2 match = (Q2.e_2) iterator.next();
                String baseText = (String) ((Q2.d) match.a()).get(1);
                String rubyText = (String) ((Q2.d) match.a()).get(2);

                // convert the reading from hiragana to katakana
                StringBuffer converted = new StringBuffer(rubyText);
                int len = converted.length();
                for (int i = 0; i < len; ++i) {
                    char ch = converted.charAt(i);
                    if (ch >= this.hiraganaStart && ch <= this.hiraganaEnd) {
                        // For example ｜漢字《かんじ》 has the reading かんじ, which becomes カンジ; chars
                        // outside ぁ..ん, such as ー or Latin letters, stay as they are.
                        converted.setCharAt(i, (char) (ch - this.hiraganaStart + this.katakanaStart));
                    }
                }

                String reading = converted.toString();
                // One char in ァ..ン is enough, so ｜漢字《かんじ》を becomes カンジを, while ｜ABC《abc》 keeps
                // ABC.
                boolean hasKatakana = false;
                len = reading.length();
                for (int i = 0; i < len; ++i) {
                    char ch = reading.charAt(i);
                    if (ch >= this.katakanaStart && ch <= this.katakanaEnd) {
                        hasKatakana = true;
                        break;
                    }
                }

                String prev = input.substring(startIndex, match.b().b);
                startIndex = match.b().c + 1;
                stringBuffer.append(prev);
                // a kana reading replaces the base text, otherwise the base text is kept
                if (hasKatakana) {
                    stringBuffer.append(reading);
                } else {
                    stringBuffer.append(baseText);
                }
            }

            // Text after the last ruby match is appended here, so the rebuild keeps it.
            if (startIndex < input.length()) {
                String rest = input.substring(startIndex);
                stringBuffer.append(rest);
            }

            input = stringBuffer.toString();
        }

        Log.d("MyMeltaniaTTS:1", input);
        // Every occurrence is swapped, case-sensitively, with keys taken in comparator order.
        for (Object item : contentDictionary.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            input = StringsKt.replace(input, (String) entry.getKey(), (String) entry.getValue(), false);
        }

        for (Object item : userDictionary.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            input = StringsKt.replace(input, (String) entry.getKey(), (String) entry.getValue(), false);
        }

        for (Object item : internalDictionary.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            input = StringsKt.replace(input, (String) entry.getKey(), (String) entry.getValue(), false);
        }

        Log.d("MyMeltaniaTTS:2", input);
        return input;
    }

    /**
     * The previous novel is saved and currentNovel cleared before reading. A failed read therefore
     * returns false with currentNovel null, while text and sentenceOffsets still hold the previous
     * story.
     */
    public final boolean loadStory(ContentInfo novel, Charset enc) {
        if (this.currentNovel != null) {
            currentNovel.save();
        }

        this.currentNovel = null;
        byte[] content;
        ArrayList stories = novel.storyList;
        // The file name uses the number stored in the entry at storyIndex, not storyIndex itself.
        int number = ((StoryEntry) stories.get(novel.storyIndex)).number;

        content = app.util.FileUtils.readBytes(ContentInfo.contentDirectory(novel) + String.format("/content_%d.txt", number));
        if (content == null) {
            return false;
        }

        String storyText = new String(content, enc);
        this.text = storyText;
        this.sentenceOffsets.clear();
        this.sentenceOffsets.add(Integer.valueOf(0));
        Pattern pattern = Pattern.compile("[\u3000\\s\\r\\n。、？！」』]+");
        if (this.sentenceOffsets.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        int offset = ((Number) this.sentenceOffsets.get(CollectionsKt.getLastIndex(this.sentenceOffsets))).intValue();

        // split the text after punctuation or whitespace into chunks longer than 40 characters
        Matcher matcher = pattern.matcher(storyText);
        for (Q2.e_2 match = K1.g.a(matcher, offset, storyText); match != null; match = match.c()) {
            int index = match.b().c + 1;
            // A separator run that reaches the end of the text adds no offset, so every added
            // offset lies inside the text.
            if (index >= storyText.length()) {
                break;
            }

            int lastOffset = ((Number) this.sentenceOffsets.get(this.sentenceOffsets.size() - 1)).intValue();
            // A new chunk starts only once the current one would pass 40 chars. From offset 0, a
            // candidate at 31 is skipped and the next candidate at 51 is added, so chunks end at
            // separators but vary in length.
            if (index - lastOffset > 40) {
                this.sentenceOffsets.add(Integer.valueOf(index));
                String separator = (String) ((Q2.d) match.a()).get(0);
            }
        }

        // curPos moves back to the start of its chunk, so with offsets [0, 51, 100] a position of
        // 60 becomes 51.
        this.currentIndex = this.findSentenceIndex(novel.curPos);
        novel.curPos = ((Number) this.sentenceOffsets.get(this.currentIndex)).intValue();
        novel.length = this.text.length();
        this.currentNovel = novel;
        // currentNovel must be set before this call, because the content dictionary path is built
        // from it.
        this.loadDictionary(StorageLocation.Content);
        return true;
    }

    public final void loadDictionary(StorageLocation type) {
        TreeMap map = getDictionary(type);

        String filePath = getDictionaryPath(type);
        // If the file does not exist the map is left empty.
        map.clear();
        if (new File(filePath).isFile()) {
            BufferedReader reader = null;

            try {
                File file = new File(filePath);
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charsets.UTF_8), 8192);

                // Lines starting with # are skipped. Other lines are split on tabs: lines with
                // fewer than two fields are dropped, fields past the second are ignored, and key
                // and value are trimmed, so a line a\tb\tc stores a mapped to b.
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (!line.startsWith("#")) {
                        List keyValue = StringsKt.split(line, new String[]{"\t"}, false, 0);
                        if (keyValue.size() >= 2) {
                            String key = StringsKt.trim((String) keyValue.get(0)).toString();
                            String value = StringsKt.trim((String) keyValue.get(1)).toString();
                            // A later line whose key the comparator treats as equal replaces the
                            // earlier value.
                            map.put(key, value);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while reading ends loading quietly and keeps the entries already
                // put; only a failing close is rethrown.
                return;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                }
            }
        }
    }

    /**
     * Rewrites the whole file as a header followed by one key TAB value line per entry in
     * comparator order, the format loadDictionary reads. The content header takes url, title and
     * author from currentNovel, so a novel must be loaded. Write errors, including a missing
     * rubi_dic directory, end the method quietly; only a failing close is rethrown.
     */
    public final void saveDictionary(StorageLocation type) {
        String header;
        if (type == StorageLocation.Internal) {
            header = " 内部ルビ辞書\n";
        }
        else if (type == StorageLocation.User) {
            header = "# ユーザールビ辞書\n";
        }
        else {
            String url = currentNovel.url;
            String title = currentNovel.title;
            String author = currentNovel.author;
            header = "# ルビ辞書 " + url + "\n" + "# 作品：" + title + "\n" + "# 作者：" + author + "\n";
        }

        String path = getDictionaryPath(type);
        TreeMap dictionary = this.getDictionary(type);

        BufferedWriter writer = null;

        try {
            File file = new File(path);
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), Charsets.UTF_8), 8192);
            writer.write(header);

            for (Object item : dictionary.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                writer.write((String) entry.getKey() + "\t" + (String) entry.getValue() + "\n");
            }
        } catch (Exception e) {
            return;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
