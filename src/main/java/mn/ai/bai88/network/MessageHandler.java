package mn.ai.bai88.network;

public abstract class MessageHandler {

	public MessageHandler() {

	}

	private Object context;

	public Object getContext() {
		return context;
	}

	public void setContext(Object context) {
		this.context = context;
	}

	protected abstract void serviceMessage(Message message, int cmd) throws ServiceException;

	/**
	 * Every exception thrown while servicing a message is caught and only printed, so one bad
	 * message never stops the reader loop in NetworkUtil that calls this.
	 */
	public void processMessage(Message message) {
		int messageType = message.command;
		try {
			serviceMessage(message, messageType);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * goi ve khi da ket noi tc
	 */
	public abstract void onConnectOk();

	/**
	 * goi ve khi ket noi that bai
	 */
	public abstract void onConnectionFail();

	public abstract void onDisconnected();

}
