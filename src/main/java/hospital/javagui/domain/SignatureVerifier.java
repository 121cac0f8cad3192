/*
 * Checks a DSA signature, given as text for FileCodec.decode, over the bytes of a string, using a
 * public key generated on each call by a 512-bit DSA generator seeded with a fixed string; any
 * exception gives false.
 */
package hospital.javagui.domain;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;

public final class SignatureVerifier{

	public static boolean verify(String in, String key){
		PublicKey pubKey;
		byte[] sign;
		Signature dsa;
		try{
			KeyPairGenerator keyGen=KeyPairGenerator.getInstance("DSA");
			SecureRandom rand;
			(rand=new SecureRandom()).setSeed("JGuiB v3.0".getBytes());
			keyGen.initialize(512,rand);
			KeyPair keypair;
			pubKey=(keypair=keyGen.generateKeyPair()).getPublic();
			sign=FileCodec.decode(key);
			(dsa=Signature.getInstance("DSA")).initVerify(pubKey);
			dsa.update(in.getBytes());
			return dsa.verify(sign);
		}catch(Exception e){ return false; }
	}

}
