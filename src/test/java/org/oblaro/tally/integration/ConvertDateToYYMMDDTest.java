/*
 * Checks both date conversions: 01/04/2024 is expected as 20240401, and 2024-04-01 as 01042024.
 */
package org.oblaro.tally.integration;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertDateToYYMMDDTest {

	@Test
	public void convertsBothDateForms() {
		assertEquals("20240401", new ConvertDateToYYMMDD().convert("01/04/2024"));
		assertEquals("01042024", ConvertDateToYYMMDD.convertYYYY_MM_DDtoDate("2024-04-01"));
	}
}
