package org.oblaro.tally.integration;

public class ConvertDateToYYMMDD {
	/**
	 * Convert DD/MM/YYYY to YYYYMMDD
	 * @param dt
	 * @return String
	 */
	public String convert(String dt) {
		String[] date = dt.split("/");
		// Reverses the three parts, so DD/MM/YYYY becomes YYYYMMDD. Input without two slashes
		// throws ArrayIndexOutOfBoundsException.
		String date1 = date[2] + date[1] + date[0];
		System.out.println(date1);
		return date1;
	}
	
	/**
	 *  Convert YYYY-MM-DD to DDMMYYYY
	 * @param dt
	 * @return String
	 */
	public static String convertYYYY_MM_DDtoDate(String dt) {
		String[] date = dt.split("-");
		// Reverses in the same way, so YYYY-MM-DD becomes DDMMYYYY.
		String date1 = date[2] + date[1] + date[0];
		System.out.println(date1);
		return date1;
	}
}
