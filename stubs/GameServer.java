/*
 * A stand-in for the game's server, which is not part of this project and is not rebuilt. It
 * speaks the client's framing (command byte, unsigned 16-bit length, payload) and answers what a
 * script says.
 *
 *   java stubs/GameServer.java SCRIPT [PORT]      (listens on 127.0.0.1, port 4322 by default)
 *
 * SCRIPT: a line "on CMD" starts a block; the "send CMD FIELD..." lines under it are the frames
 * sent, in order, each time a frame with that command arrives. Several blocks for one command are
 * used one per arrival, in file order, the last one repeating. A block "on connect" is sent when a
 * client connects. CMD is the signed command byte. A FIELD is typed as the client reads it:
 * b:byte s:short i:int l:long z:boolean u:UTF string; a string with spaces is written in double
 * quotes, u:"like this". "#" starts a comment.
 * A "send ..." line typed on standard input goes to the connected client at once.
 * Every frame received and sent is printed, the payload in hex.
 */

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class GameServer {
	static final Map<String, List<List<String>>> blocks = new HashMap<>();
	static volatile DataOutputStream client;

	public static void main(String[] args) throws Exception {
		List<String> current = null;
		for (String line : Files.readAllLines(Paths.get(args[0]))) {
			List<String> t = tokens(line);
			if (t.isEmpty())
				continue;
			if (t.get(0).equals("on")) {
				current = new ArrayList<>();
				blocks.computeIfAbsent(t.get(1), k -> new ArrayList<>()).add(current);
			} else if (t.get(0).equals("send") && current != null) {
				current.add(line);
			} else {
				throw new IllegalArgumentException("bad script line: " + line);
			}
		}
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 4322;
		ServerSocket server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
		System.out.println("listening on 127.0.0.1:" + port);
		Thread console = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) {
					if (!tokens(line).isEmpty() && client != null)
						send(client, line);
				}
			} catch (Exception e) {
				System.out.println("console: " + e);
			}
		});
		console.setDaemon(true);
		console.start();
		while (true) {
			Socket s = server.accept();
			new Thread(() -> serve(s)).start();
		}
	}

	static void serve(Socket s) {
		System.out.println("client connected");
		Map<String, Integer> used = new HashMap<>();
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			client = out;
			reply(out, "connect", used);
			while (true) {
				byte cmd = in.readByte();
				byte[] payload = new byte[in.readUnsignedShort()];
				in.readFully(payload);
				System.out.println("recv " + cmd + " " + hex(payload));
				reply(out, String.valueOf(cmd), used);
			}
		} catch (IOException e) {
			System.out.println("client gone");
		}
	}

	static void reply(DataOutputStream out, String key, Map<String, Integer> used) throws IOException {
		List<List<String>> list = blocks.get(key);
		if (list == null)
			return;
		int n = used.merge(key, 1, Integer::sum) - 1;
		for (String line : list.get(Math.min(n, list.size() - 1)))
			send(out, line);
	}

	static void send(DataOutputStream out, String line) throws IOException {
		List<String> t = tokens(line);
		if (!t.get(0).equals("send"))
			throw new IOException("not a send line: " + line);
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream p = new DataOutputStream(buf);
		for (String f : t.subList(2, t.size())) {
			String v = f.substring(2);
			switch (f.substring(0, 2)) {
			case "b:": p.writeByte(Integer.parseInt(v)); break;
			case "s:": p.writeShort(Integer.parseInt(v)); break;
			case "i:": p.writeInt(Integer.parseInt(v)); break;
			case "l:": p.writeLong(Long.parseLong(v)); break;
			case "z:": p.writeBoolean(Boolean.parseBoolean(v)); break;
			case "u:": p.writeUTF(v); break;
			default: throw new IOException("bad field: " + f);
			}
		}
		byte cmd = Byte.parseByte(t.get(1));
		synchronized (out) {
			out.writeByte(cmd);
			out.writeShort(buf.size());
			buf.writeTo(out);
			out.flush();
		}
		System.out.println("sent " + cmd + " " + hex(buf.toByteArray()));
	}

	/** splits on spaces; double quotes keep spaces and drop out; # outside quotes ends the line */
	static List<String> tokens(String line) {
		List<String> t = new ArrayList<>();
		StringBuilder b = null;
		boolean quoted = false;
		for (char c : line.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
				if (b == null)
					b = new StringBuilder();
			} else if (!quoted && c == '#') {
				break;
			} else if (!quoted && Character.isWhitespace(c)) {
				if (b != null)
					t.add(b.toString());
				b = null;
			} else {
				if (b == null)
					b = new StringBuilder();
				b.append(c);
			}
		}
		if (b != null)
			t.add(b.toString());
		return t;
	}

	static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02x", x));
		return s.toString();
	}
}
