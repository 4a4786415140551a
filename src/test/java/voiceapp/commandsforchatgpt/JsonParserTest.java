/*
 * Checks that the bundled topic list follows the JVM default locale: Russian names for ru, uk, be
 * and kk, English for any other language, in the order the data lists them.
 */
package voiceapp.commandsforchatgpt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import voiceapp.commandsforchatgpt.data.JsonParser;
import voiceapp.commandsforchatgpt.model.Topic;

public class JsonParserTest extends AppTestBase {
    @Test
    public void russianDataForRuUkBeKkAndEnglishOtherwiseInFileOrder() {
        // The default locale is JVM-wide, so it is restored in finally for the tests that follow.
        Locale locale = Locale.getDefault();
        try {
            for (String language : new String[]{"ru", "uk", "be", "kk", "en", "de"}) {
                Locale.setDefault(new Locale(language));
                List<String> names = JsonParser.parseTopicList(RuntimeEnvironment.getApplication())
                        .stream().map(Topic::getName).collect(Collectors.toList());
                // For a two-letter code this substring check matches only ru, uk, be and kk, so en
                // and de take the English list; the language is the failure message.
                assertEquals(language, "ru uk be kk".contains(language)
                        ? List.of("ChatGPT", "Тексты", "Программирование")
                        : List.of("ChatGPT", "Writing", "Coding"), names);
            }
        } finally {
            Locale.setDefault(locale);
        }
    }
}
