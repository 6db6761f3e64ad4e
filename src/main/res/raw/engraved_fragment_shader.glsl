precision mediump float;

uniform float uOpacity;
uniform sampler2D uTexture;
uniform vec2 uResolution;

varying vec2 vTextureCoord;

// Emboss: the difference between the neighbours up-left and down-right gives a grey relief.
void main() {
	vec4 src = texture2D(uTexture, vTextureCoord);
	vec2 px = 1.0 / uResolution;
	vec3 a = texture2D(uTexture, vTextureCoord - px).rgb;
	vec3 b = texture2D(uTexture, vTextureCoord + px).rgb;
	float relief = dot(b - a, vec3(0.299, 0.587, 0.114)) * 2.0 + 0.5;
	vec3 color = vec3(clamp(relief, 0.0, 1.0));
	gl_FragColor = vec4(mix(src.rgb, color, uOpacity), src.a);
}
