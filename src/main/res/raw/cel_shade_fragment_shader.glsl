precision mediump float;

uniform float uOpacity;
uniform sampler2D uTexture;
uniform vec2 uResolution;
// Number of colour levels kept per channel (at least 2 are used).
uniform float nColors;
// 1: quantize each channel and draw dark outlines; 0: quantize the brightness only, keeping hue.
uniform float shadeType;

varying vec2 vTextureCoord;

vec3 quantize(vec3 c, float n) {
	return floor(clamp(c, 0.0, 0.9999) * n) / (n - 1.0);
}

float luma(vec3 c) {
	return dot(c, vec3(0.299, 0.587, 0.114));
}

void main() {
	vec4 src = texture2D(uTexture, vTextureCoord);
	float n = max(nColors, 2.0);
	vec3 color;
	if (shadeType > 0.5) {
		color = quantize(src.rgb, n);
		// Sobel edge detection on the brightness gives the outlines.
		vec2 px = 1.0 / uResolution;
		float tl = luma(texture2D(uTexture, vTextureCoord + px * vec2(-1.0, -1.0)).rgb);
		float t  = luma(texture2D(uTexture, vTextureCoord + px * vec2( 0.0, -1.0)).rgb);
		float tr = luma(texture2D(uTexture, vTextureCoord + px * vec2( 1.0, -1.0)).rgb);
		float l  = luma(texture2D(uTexture, vTextureCoord + px * vec2(-1.0,  0.0)).rgb);
		float r  = luma(texture2D(uTexture, vTextureCoord + px * vec2( 1.0,  0.0)).rgb);
		float bl = luma(texture2D(uTexture, vTextureCoord + px * vec2(-1.0,  1.0)).rgb);
		float b  = luma(texture2D(uTexture, vTextureCoord + px * vec2( 0.0,  1.0)).rgb);
		float br = luma(texture2D(uTexture, vTextureCoord + px * vec2( 1.0,  1.0)).rgb);
		float gx = -tl - 2.0 * l - bl + tr + 2.0 * r + br;
		float gy = -tl - 2.0 * t - tr + bl + 2.0 * b + br;
		float edge = smoothstep(0.3, 0.6, length(vec2(gx, gy)));
		color = mix(color, vec3(0.0), edge);
	} else {
		float y = luma(src.rgb);
		float level = floor(clamp(y, 0.0, 0.9999) * n) / (n - 1.0);
		color = clamp(src.rgb * (level / max(y, 0.001)), 0.0, 1.0);
	}
	gl_FragColor = vec4(mix(src.rgb, color, uOpacity), src.a);
}
