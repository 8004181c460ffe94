/*
 * Decodes the sample asset files with the generated kotlinx serializers and checks a few decoded
 * values, then shows that a record lacking a required field fails to decode. The paths are
 * relative to the working directory, so the tests must run from the module root that holds
 * src/main/assets.
 */
package com.rendavio.gitavani.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class ModelDataTest {
    @Test
    public void sampleCoreDataDecodesChaptersAndVerses() throws Exception {
        String text = new String(Files.readAllBytes(Paths.get("src/main/assets/gita_core.json")), StandardCharsets.UTF_8);
        GitaData data = (GitaData) Json.Default.decodeFromString(GitaData.$serializer.INSTANCE, text);
        assertEquals(2, data.chapters.size());
        // Index 1 is the second of the two decoded chapters.
        assertEquals("The talk of steady mind", ((Chapter) data.chapters.get(1)).meaning.english);
        Verse verse = (Verse) data.verses.get(0);
        assertEquals("1.1", verse.id);
        // The third translation of the first verse is the Hindi one.
        assertEquals(Language.HINDI, ((Translation) verse.translations.get(2)).language);
        String chant = new String(Files.readAllBytes(Paths.get("src/main/assets/chant_data.json")), StandardCharsets.UTF_8);
        ChantData words = (ChantData) Json.Default.decodeFromString(ChantData.$serializer.INSTANCE, chant);
        // The second word part of verse 1.1 in the chant data.
        assertEquals("saba", ((WordPart) ((java.util.List) words.verses.get("1.1")).get(1)).roman);
    }

    @Test
    public void recordLackingRequiredFieldFails() {
        // The JSON has author and text but no language, so decoding stops with
        // MissingFieldException instead of filling a default.
        MissingFieldException error = assertThrows(MissingFieldException.class,
                () -> Json.Default.decodeFromString(Commentary.$serializer.INSTANCE, "{\"author\":\"A\",\"text\":\"T\"}"));
        // The exception names each missing field, here only language.
        assertEquals("[language]", error.getMissingFields().toString());
    }
}
