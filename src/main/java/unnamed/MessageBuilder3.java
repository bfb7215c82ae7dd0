/*
 * Protobuf-style builder shared by two message types with the same layout. The type given at
 * construction picks which message each build, clone, parse and merge works with. Two optional
 * ints are tracked by presence bits in bitField0, with bit 1 for firstValue and bit 2 for
 * secondValue. Parsing reads a whole message from the stream and merges it in. Merging copies only
 * the fields whose presence bit is set, and it appends unknown fields.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder3 extends AbstractMessageBuilder implements MessageOrBuilder {
	public int bitField0;
	public int firstValue;
	public int secondValue;
	/**
	 * 0 selects PrimaryMessage and any other value selects SecondaryMessage, so one builder never
	 * switches message type.
	 */
	public final int type;

	public MessageBuilder3(int i) {
		this.type = i;
	}
	@Override
	public MessageLite2 build() {
		switch (this.type) {
			case 0:
				PrimaryMessage primary = buildPrimary();
				primary.isInitialized();
				return primary;
			default:
				SecondaryMessage secondary = buildSecondary();
				secondary.isInitialized();
				return secondary;
		}
	}
	@Override
	public Object clone() {
		int i = this.type;
		switch (i) {
			case 0:
				MessageBuilder3 primaryCopy = new MessageBuilder3(0);
				primaryCopy.mergeFromPrimary(buildPrimary());
				return primaryCopy;
			default:
				// Any non-zero type is copied as type 1, which takes the same secondary branch.
				MessageBuilder3 secondaryCopy = new MessageBuilder3(1);
				secondaryCopy.mergeFromSecondary(buildSecondary());
				return secondaryCopy;
		}
	}

	@Override
	public AbstractMessageBuilder mergeFromInput(CodedInputStream codedInputStream, ExtensionRegistryLite2 extensionRegistry) throws InvalidProtocolBufferException {
		int i = this.type;
		switch (i) {
			case 0:
				PrimaryMessage parsedPrimary = null;
				try {
					try {
						PrimaryMessage.PARSER.getClass();
						parsedPrimary = new PrimaryMessage(codedInputStream);
					} catch (InvalidProtocolBufferException e) {
						// On a parse error the partly parsed message carried by the exception is
						// kept, so the fields read before the failure are merged in the outer
						// catch before the error is rethrown.
						parsedPrimary = (PrimaryMessage) e.b;
						throw e;
					}
				} catch (Throwable th) {
					if (parsedPrimary != null) {
						mergeFromPrimary(parsedPrimary);
					}
					throw th;
				}
				mergeFromPrimary(parsedPrimary);
				break;
			default:
				SecondaryMessage parsedSecondary = null;
				try {
					try {
						SecondaryMessage.PARSER.getClass();
						parsedSecondary = new SecondaryMessage(codedInputStream);
					} catch (InvalidProtocolBufferException e) {
						parsedSecondary = (SecondaryMessage) e.b;
						throw e;
					}
				} catch (Throwable th) {
					if (parsedSecondary != null) {
						mergeFromSecondary(parsedSecondary);
					}
					throw th;
				}
				mergeFromSecondary(parsedSecondary);
				break;
		}
		return this;
	}

	@Override
	public AbstractMessageBuilder mergeFromMessage(MessageBase messageBase) {
		switch (this.type) {
			case 0:
				mergeFromPrimary((PrimaryMessage) messageBase);
				break;
			default:
				mergeFromSecondary((SecondaryMessage) messageBase);
				break;
		}
		return this;
	}

	public PrimaryMessage buildPrimary() {
		PrimaryMessage primaryMessage = new PrimaryMessage(this);
		int bits = this.bitField0;
		// Values are copied unconditionally but presence bits only where set. With bitField0 = 2,
		// firstValue is still copied but marked absent, and bit 2 is kept.
		int builtBits = (bits & 1) != 1 ? 0 : 1;
		primaryMessage.firstValue = this.firstValue;
		if ((bits & 2) == 2) {
			builtBits |= 2;
		}
		primaryMessage.secondValue = this.secondValue;
		primaryMessage.bitField0 = builtBits;
		return primaryMessage;
	}

	public SecondaryMessage buildSecondary() {
		SecondaryMessage secondaryMessage = new SecondaryMessage(this);
		int bits = this.bitField0;
		int builtBits = (bits & 1) != 1 ? 0 : 1;
		secondaryMessage.firstValue = this.firstValue;
		if ((bits & 2) == 2) {
			builtBits |= 2;
		}
		secondaryMessage.secondValue = this.secondValue;
		secondaryMessage.bitField0 = builtBits;
		return secondaryMessage;
	}

	public void mergeFromPrimary(PrimaryMessage primaryMessage) {
		// Merging the shared default instance does nothing. Otherwise a field overwrites this
		// builder only when its bit is set: a message with just bit 1 leaves secondValue
		// unchanged.
		if (primaryMessage != PrimaryMessage.DEFAULT_INSTANCE) {
			int present = primaryMessage.bitField0;
			if ((present & 1) == 1) {
				int value = primaryMessage.firstValue;
				this.bitField0 |= 1;
				this.firstValue = value;
			}
			if ((present & 2) == 2) {
				int value = primaryMessage.secondValue;
				this.bitField0 |= 2;
				this.secondValue = value;
			}
			this.unknownFields = this.unknownFields.concat(primaryMessage.unknownFields);
		}
	}

	public void mergeFromSecondary(SecondaryMessage secondaryMessage) {
		if (secondaryMessage != SecondaryMessage.DEFAULT_INSTANCE) {
			int present = secondaryMessage.bitField0;
			if ((present & 1) == 1) {
				int value = secondaryMessage.firstValue;
				this.bitField0 |= 1;
				this.firstValue = value;
			}
			if ((present & 2) == 2) {
				int value = secondaryMessage.secondValue;
				this.bitField0 |= 2;
				this.secondValue = value;
			}
			this.unknownFields = this.unknownFields.concat(secondaryMessage.unknownFields);
		}
	}
}
