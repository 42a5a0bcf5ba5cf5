// Stand-in for the NorveTec store SDK's application class (com.norvetec), which can't be had here:
// it holds the store's settings, its order storage and its server side for the order form.
package com.norvetec;

import android.app.Application;

import com.norvetec.services.NorveTecServer;
import com.norvetec.services.NorveTecStorage;

public class NorveTecApplication extends Application {
	private NorveTec norveTec;
	private NorveTecStorage storage;
	private NorveTecServer server;

	@Override
	public void onCreate() {
		super.onCreate();
		norveTec = new NorveTec("Store");
		storage = new NorveTecStorage(this);
		server = new NorveTecServer();
	}

	public NorveTec getNorveTec() {
		return norveTec;
	}

	public NorveTecStorage getStorage() {
		return storage;
	}

	public NorveTecServer getServer() {
		return server;
	}

	/** The host app gives no purchase callback here. */
	public INorveTecDelegate getDelegate() {
		return null;
	}
}
