package SevenZip.Compression.LZMA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.LZMAOutputStream;

/**
 * Stand-in for the LZMA SDK's encoder, which is not served: the members 001_com's LzmaOutputStream
 * calls, handing the work on to org.tukaani:xz. Takes the coder properties by their numeric IDs,
 * writes the 5-byte properties header and encodes raw LZMA data.
 */
public class Encoder
{
    public static final int DICTIONARY_SIZE = 0x400;
    public static final int POS_STATE_BITS = 0x440;
    public static final int LIT_CONTEXT_BITS = 0x441;
    public static final int LIT_POS_BITS = 0x442;
    public static final int NUM_FAST_BYTES = 0x450;
    public static final int MATCH_FINDER = 0x451;
    public static final int ALGORITHM = 0x470;
    public static final int END_MARKER = 0x490;

    private final LZMA2Options _options = new LZMA2Options();
    private boolean _endMarker;

    public void SetCoderProperties(int[] propIDs, int[] properties) throws IOException
    {
	for (int i = 0; i < propIDs.length; i++) {
	    int v = properties[i];
	    switch (propIDs[i]) {
	    case DICTIONARY_SIZE:  _options.setDictSize(v); break;
	    case POS_STATE_BITS:   _options.setPb(v); break;
	    case LIT_CONTEXT_BITS: _options.setLc(v); break;
	    case LIT_POS_BITS:     _options.setLp(v); break;
	    case NUM_FAST_BYTES:   _options.setNiceLen(v); break;
	    case MATCH_FINDER:
		_options.setMatchFinder(v == 0 ? LZMA2Options.MF_HC4 : LZMA2Options.MF_BT4);
		break;
	    case ALGORITHM:
		_options.setMode(v == 0 ? LZMA2Options.MODE_FAST : LZMA2Options.MODE_NORMAL);
		break;
	    case END_MARKER:       _endMarker = v != 0; break;
	    default:
		throw new IOException("unknown LZMA coder property " + propIDs[i]);
	    }
	}
    }

    /** the properties byte ((pb * 5 + lp) * 9 + lc), then the dictionary size, little-endian */
    public void WriteCoderProperties(OutputStream out) throws IOException
    {
	out.write((_options.getPb() * 5 + _options.getLp()) * 9 + _options.getLc());
	int dictSize = _options.getDictSize();
	for (int i = 0; i < 4; i++)
	    out.write(dictSize >>> (8 * i));
    }

    /** encodes all of in onto out; finish leaves out open */
    public void Code(InputStream in, OutputStream out, Object progress) throws IOException
    {
	LZMAOutputStream lzma = new LZMAOutputStream(out, _options, _endMarker);
	byte[] buf = new byte[8192];
	for (int n; (n = in.read(buf)) > 0; )
	    lzma.write(buf, 0, n);
	lzma.finish();
    }
}
