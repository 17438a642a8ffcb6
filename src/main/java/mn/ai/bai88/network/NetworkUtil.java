package mn.ai.bai88.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import mn.ai.bai88.statics.CMDClient;

public class NetworkUtil {

	protected static NetworkUtil instance;
	public boolean connected;
	private Message msgPing = new Message(CMDClient.CMD_PING_PONG);
	private Socket socket;
	private DataInputStream is;
	private OutputStream os;
	private MessageHandler messageHandler;
	private MessageCollector messageCollector;
	private NetworkInit netWorkinit;
	private SendMsg sendMsg;
	private int timePing = 0;

	/**
	 * Creates the one shared instance lazily on the first call.
	 */
	public static NetworkUtil GI() {
		if (instance == null) {
			instance = new NetworkUtil();
		}
		return instance;
	}

	public boolean isConnected() {
		return connected;
	}

	public void registerHandler(MessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

	/**
	 * When already connected, this only sends msgOnConnect if it is non-null. Otherwise it cancels
	 * any pending attempt and starts a new one on its own thread, which sends msgOnConnect once
	 * connected. A cancelled attempt that still connects closes its own socket (see doConnect).
	 */
	public synchronized void connect(Message msgOnConnect) {
		if (!connected)
			try {

				if (netWorkinit != null) {
					netWorkinit.cancel();
				}
				// -Dbai88.host and -Dbai88.port point the client at another server, e.g. a local one.
				String host = System.getProperty("bai88.host", "server.example");
				netWorkinit = new NetworkInit(host, host, Integer.getInteger("bai88.port", 4322), msgOnConnect);
				Thread t = new Thread(netWorkinit);
				t.start();

			} catch (Exception e) {
				e.printStackTrace();
			}
		else {
			if (msgOnConnect != null)
				sendMessage(msgOnConnect);
		}
	}

	/**
	 * Command 46 is the one msgPing uses, so pings are not logged. Write errors are swallowed, and
	 * the flush retry is best effort.
	 */
	public void sendMessage(Message msg) {
		try {
			if (msg.command != CMDClient.CMD_PING_PONG)
				System.out.println("send " + msg.command);
			os.write(msg.toByteArray());
			os.flush();
		} catch (Exception ex) {
			try {
				os.flush();
			} catch (Exception e) {
			}
		}
	}

	private class SendMsg implements Runnable {

		@Override
		public void run() {
			while (isConnected()) {
				try {
					ping();
					Thread.sleep(200);
				} catch (Exception e) {

				}
			}
		}
	}

	/**
	 * Called every 200 ms by SendMsg. The first ping goes on the 7th call; after that, one goes
	 * every 6th call, about every 1.2 s.
	 */
	private void ping() {
		if (timePing > 5) {
			sendMessage(msgPing);
			timePing = 0;
		}
		timePing++;
	}

	class NetworkInit implements Runnable {

		private final String host;
		private final String host2;
		private final int port;
		private int attempt = 1;
		private Message message;

		NetworkInit(String host, String host2, int port, Message message) {
			connected = false;
			this.host = host;
			this.host2 = host2;
			this.port = port;
			this.message = message;

		}

		/**
		 * Raising attempt to 20 ends the retry loop, which needs below 18. It also skips the
		 * close() at the end of run, which needs below 20.
		 */
		private void cancel() {
			attempt = 20;
		}

		public void doConnect(String host, int port, Message message) throws Exception {

			Socket s = new Socket();
			s.setReuseAddress(true);
			s.connect(new InetSocketAddress(host, port));
			s.setKeepAlive(true);
			s.setTcpNoDelay(true);
			// Only the attempt connect() started last takes the shared socket and streams: one it
			// replaced while this connect blocked closes its socket and counts as failed.
			synchronized (NetworkUtil.this) {
				if (netWorkinit != this) {
					s.close();
					throw new IOException("connect cancelled");
				}
				socket = s;
				os = new DataOutputStream(socket.getOutputStream());
				is = new DataInputStream(socket.getInputStream());

				// connected must be true before the reader and ping threads start, because both
				// loop only while isConnected().
				connected = true;
			}
			messageCollector = new MessageCollector();// create message
														// collector
			sendMsg = new SendMsg();// ping server
			new Thread(messageCollector).start();
			new Thread(sendMsg).start();
			if (message != null) {
				sendMessage(message);
			}
		}

		/**
		 * Tries up to 17 times, from attempt 1 through 17, one second apart. A successful connect
		 * calls onConnectOk and stops the loop.
		 */
		@Override
		public void run() {
			// odd attempts use the first host, even attempts the second
			while (attempt < 18 && !connected) {
				try {
					if (attempt % 2 == 1) {
						doConnect(host, port, message);
						messageHandler.onConnectOk();
					} else {
						doConnect(host2, port, message);
						messageHandler.onConnectOk();
					}
					break;
				} catch (Exception e) {
					attempt++;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
				}
			}
			// Closes only when the retries ran out. A cancelled run, at attempt 20, leaves the
			// socket to the newer attempt.
			if (!connected && attempt < 20) {
				close();
			}
		}
	}

	public void close() {
		cleanNetwork();
	}

	public void cleanNetwork() {
		try {
			connected = false;
			if (os != null) {
				os.close();
				os = null;
			}
			if (is != null) {
				is.close();
				is = null;
			}
			if (socket != null) {
				socket.close();
				socket = null;
			}
			System.gc();
			Thread.sleep(100);
		} catch (Exception e1) {
		}
	}

	class MessageCollector implements Runnable {

		private Message readMessage() throws IOException {
			byte cmd = is.readByte();
			if (cmd != CMDClient.CMD_PING_PONG)
				System.out.println("Read " + cmd);
			// A frame is one command byte, then an unsigned 16-bit length (0 to 65535), then that
			// many bytes. For example, length bytes 0x01 0x02 give 258. readFully blocks until all
			// bytes arrive or the stream ends.
			int length = is.readUnsignedShort();
			byte[] mdata = new byte[length];
			is.readFully(mdata);
			return new Message(cmd, mdata);
		}

		@Override
		public void run() {
			Message message = null;

			try {
				while (isConnected()) {
					message = readMessage();
					messageHandler.processMessage(message);
				}
			} catch (Exception e) {
			} finally {
				// cleanNetwork clears connected, so after an explicit close() this thread skips
				// onDisconnected.
				if (connected) {
					if (messageHandler != null) {
						System.out.println("=====vao disconnect");
						messageHandler.onDisconnected();
					}
					cleanNetwork();
				}
			}
		}

	}
}
