package de.evrirel.aisimprint;

public final class R {
	public static final class raw {
		public static final int aisimprint_default_imprint_missing_warning = 0x7f0d0000; // Stored in /res/raw/
		public static final int aisimprint_styles = 0x7f0d0001;
	}
}
