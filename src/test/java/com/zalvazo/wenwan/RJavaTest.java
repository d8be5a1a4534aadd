/*
 * Reads the R.java that aapt generates and the checked-in one into maps from "class.field" to
 * decimal values, then asserts that each aapt entry has the same value in the checked-in file.
 */
package com.zalvazo.wenwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Every resource aapt packages has the number the checked-in R.java gives it. */
public class RJavaTest {

	private static final Pattern CLASS = Pattern.compile("class (\\w+)");
	/**
	 * Matches int and int[] fields; group 3 is the single value or the list inside the braces.
	 */
	private static final Pattern FIELD = Pattern.compile("int(\\[\\])? (\\w+)\\s*=\\s*\\{?([^;}]*)\\}?;");

	private static Map<String, String> read(String path) throws Exception {
		Map<String, String> values = new LinkedHashMap<String, String>();
		String type = "";
		for (String line : Files.readAllLines(Paths.get(path))) {
			Matcher c = CLASS.matcher(line);
			if (c.find()) {
				// Fields are keyed by the most recent class line, so a field inside nested class
				// id becomes "id.name".
				type = c.group(1);
			}
			Matcher f = FIELD.matcher(line);
			if (f.find()) {
				StringBuilder numbers = new StringBuilder();
				for (String n : f.group(3).split(",")) {
					n = n.trim();
					// Hex and decimal values are both turned into decimal text, so "0x10" and "16"
					// compare equal.
					numbers.append(n.startsWith("0x") ? Long.parseLong(n.substring(2), 16) : Long.parseLong(n)).append(' ');
				}
				values.put(type + "." + f.group(2), numbers.toString());
			}
		}
		return values;
	}

	@Test
	public void aaptNumbersMatchRJava() throws Exception {
		Map<String, String> aapt = read("target/aapt-r/com/zalvazo/wenwan/R.java");
		Map<String, String> checkedIn = read("src/main/java/com/zalvazo/wenwan/R.java");
		// Keeps an unreadable or empty aapt file from passing with nothing checked.
		assertFalse(aapt.isEmpty());
		for (Map.Entry<String, String> e : aapt.entrySet()) {
			// Only aapt's keys are checked; extra fields in the checked-in file are not flagged.
			assertEquals(e.getKey(), checkedIn.get(e.getKey()), e.getValue());
		}
	}
}
