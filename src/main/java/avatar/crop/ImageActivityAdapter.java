package avatar.crop;

import com.tencent.connect.avatar.ImageActivity;

import io.bidmachine.o1_2;

/**
 * The superclass is built with 0 whatever activity is passed.
 */
public final class ImageActivityAdapter extends o1_2
{
	public ImageActivityAdapter(ImageActivity activity)
	{
		super(0);
	}
}
