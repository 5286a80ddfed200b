package com.quaverix.betterpingdisplay;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterPingDisplay implements ClientModInitializer {
	public static final String MOD_ID = "betterpingdisplay";
	/**
	 * The logger is named by MOD_ID, so this mod's log lines carry that id.
	 */
	public static final Logger LOGGER =  LoggerFactory.getLogger(MOD_ID);
	/**
	 * The main entry point for the mod's client-side functionality.
	 * This method is executed when the client environment is initialized.
	 */
	@Override
	public void onInitializeClient() {
		LOGGER.info("BetterPingDisplay initialized!");
	}
}
