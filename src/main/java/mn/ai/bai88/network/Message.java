package mn.ai.bai88.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One frame of the protocol: a command byte and its payload. reader() and writer() always return
 * the same stream, so successive reads (or writes) continue where the last one stopped.
 */
public class Message {
	public byte command;
	private ByteArrayOutputStream os;
	private DataOutputStream dos;
	private DataInputStream dis;

	/**
	 * Message to send: the payload is built with writer().
	 */
	public Message(byte command) {
		this.command = command;
		os = new ByteArrayOutputStream();
		dos = new DataOutputStream(os);
	}

	/**
	 * Message received: the payload is read with reader().
	 */
	public Message(byte command, byte[] data) {
		this.command = command;
		dis = new DataInputStream(new ByteArrayInputStream(data));
	}

	public DataInputStream reader() {
		return dis;
	}

	public DataOutputStream writer() {
		return dos;
	}

	/**
	 * The frame NetworkUtil reads: command byte, unsigned 16-bit payload length, payload.
	 */
	public byte[] toByteArray() {
		byte[] data = os == null ? new byte[0] : os.toByteArray();
		byte[] frame = new byte[data.length + 3];
		frame[0] = command;
		frame[1] = (byte) (data.length >> 8);
		frame[2] = (byte) data.length;
		System.arraycopy(data, 0, frame, 3, data.length);
		return frame;
	}
}
